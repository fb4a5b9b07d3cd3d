// Stand-in for the ML Kit builder that PipelineConfig copies its five parts from.
package app.codec;

public final class PipelineConfigBuilder {
    public TrackerConfig trackerConfig;
    public FrameSource frameSource;
    public DetectorConfig detectorConfig;
    public ResultSink resultSink;
    public ErrorReporter errorReporter;
}
