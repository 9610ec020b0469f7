/*
 * Nine final playback values passed with a video event report. The reward video's start passes its
 * countdown seconds as videoTime, zero begin, end and last-frame times, playFirstFrame 1, scene,
 * type and behavior 1, and status 0.
 */
package report;

/**
 * The playback details of a video event report.
 */
public class AdReportParams {
    public final int videoTime;
    public final long beginTime;
    public final long endTime;
    public final long playFirstFrame;
    public final long playLastFrame;
    public final int scene;
    public final int type;
    public final int behavior;
    public final int status;

    public AdReportParams(int videoTime, long beginTime, long endTime, long playFirstFrame, long playLastFrame,
                          int scene, int type, int behavior, int status) {
        this.videoTime = videoTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.playFirstFrame = playFirstFrame;
        this.playLastFrame = playLastFrame;
        this.scene = scene;
        this.type = type;
        this.behavior = behavior;
        this.status = status;
    }
}
