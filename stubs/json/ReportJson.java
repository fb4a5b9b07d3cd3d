// Stand-in for Crashlytics' report JSON encoder: firebase-encoders-json with an encoder for Report's fields.
package json;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import report.Report;

public final class ReportJson {
    /**
     * Only four fields; Crashlytics' encoder also writes the session and others.
     */
    public static final DataEncoder ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(Report.class, (ObjectEncoder<Report>) (report, context) -> context
                    .add("sdkVersion", report.sdkVersion)
                    .add("gmpAppId", report.gmpAppId)
                    .add("platform", report.platform)
                    .add("installationUuid", report.installationUuid))
            .ignoreNullValues(true)
            .build();
}
