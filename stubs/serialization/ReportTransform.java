// Stand-in for Crashlytics' CrashlyticsReportJsonTransform: the single holder of the report JSON codec.
package serialization;

public final class ReportTransform {
    public static final ReportTransform INSTANCE = new ReportTransform();
}
