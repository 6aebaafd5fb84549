/*
 * Declares the Room database for the StepBean and BloodBean tables and hands out one shared
 * instance, built on the first getDatabase call and returned unchanged afterwards; callers reach
 * the tables through stepDao and bloodDao.
 */
package com.jalnovia.zsxty.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.health.dao.BloodBean
import app.health.dao.BloodDao
import app.health.dao.StepBean
import app.health.dao.StepDao

@Database(entities = arrayOf(StepBean::class,BloodBean::class), version = 1,exportSchema = false)
abstract class StepDatabase: RoomDatabase() {
    abstract fun stepDao(): StepDao

    abstract fun bloodDao(): BloodDao


    companion object {
        private var instance: StepDatabase? = null

        private val lock = Any()

        fun getDatabase(context: Context): StepDatabase {
            // The check and the build both run under lock, so concurrent first calls create only
            // one database.
            synchronized(lock) {
                instance?.let {
                    return it
                }
                // Using applicationContext keeps the long-lived instance from holding the caller's
                // Activity, and the destructive fallback recreates the tables instead of failing
                // when the version changes.
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        StepDatabase::class.java,
                        "step.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()

                return instance!!
            }
        }
    }
}
