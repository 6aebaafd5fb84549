package app.autotrack.filter;

/**
 * Report data of a config; AppConfig.getReportData always gives null.
 */
public class ReportData {
}
