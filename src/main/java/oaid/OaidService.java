/*
 * Binder interface for an OAID service, with the usual stub and proxy for getting a usable
 * instance from an IBinder.
 */
package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OaidService extends IInterface {

    abstract class OaidServiceStub extends Binder implements OaidService {
        /**
         * Returns null for a null binder, the local object when the binder belongs to this process
         * under the given descriptor, and otherwise a proxy that only wraps the binder.
         */
        public static OaidService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
            if (localInterface != null && localInterface instanceof OaidService)
                return (OaidService) localInterface;
            return new OaidServiceProxy(binder);
        }

        public static class OaidServiceProxy implements OaidService {
            public IBinder remote;

            public OaidServiceProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
