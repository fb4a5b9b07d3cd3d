// Stand-in for an ML Kit pipeline part that PipelineConfig only carries.
package app.codec;

public final class ResultSink {
}
