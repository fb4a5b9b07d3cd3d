/*
 * Holds the tracker config, frame source, detector config, result sink and error reporter, each
 * read once from the builder in the constructor; reassigning builder fields later does not change
 * it.
 */
package app.codec;

public final class PipelineConfig {

    public final TrackerConfig trackerConfig;
    public final FrameSource frameSource;
    public final DetectorConfig detectorConfig;

    public final ResultSink resultSink;
    public final ErrorReporter errorReporter;

    public PipelineConfig(PipelineConfigBuilder builder) {
        this.trackerConfig = builder.trackerConfig;
        this.frameSource = builder.frameSource;
        this.detectorConfig = builder.detectorConfig;

        this.resultSink = builder.resultSink;
        this.errorReporter = builder.errorReporter;
    }
}
