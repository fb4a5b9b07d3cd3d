// Stand-in for Crashlytics' CrashlyticsReport: the fields of a crash report that get encoded as JSON.
package report;

public final class Report {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;

    public Report(String sdkVersion, String gmpAppId, int platform, String installationUuid) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
    }
}
