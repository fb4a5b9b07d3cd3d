// Stand-in for ML Kit's detector log event: the values DetectorOptionsEncoder writes.
package app.codec;

public final class DetectorLogEvent {
    public final Object errorCode;
    public final Object isColdCall;
    public final Object detectorOptions;

    public DetectorLogEvent(Object errorCode, Object isColdCall, Object detectorOptions) {
        this.errorCode = errorCode;
        this.isColdCall = isColdCall;
        this.detectorOptions = detectorOptions;
    }
}
