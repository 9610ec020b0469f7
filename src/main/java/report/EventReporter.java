/*
 * Every public method, whatever click, size or playback values it also takes, ends in send(ad,
 * event), which looks up the ad's tracker URLs for the event and issues one GET to each through
 * HttpClients.getDefault(). IMP and CLICK read the ad's impression and click lists; any other code
 * is looked up in its EventTrackers. A null ad, missing trackers, an unlisted code or a null list
 * yield no requests.
 */
package report;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.EventTrackers;
import ad.tracking.TrackerInfo;
import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;
import util.HttpClients;

import java.util.Collections;
import java.util.List;

/**
 * Reports an ad's events (TrackerInfo.IMP, TrackerInfo.CLICK and the EventTrackers codes) by
 * requesting the tracker URLs the ad carries for the event.
 */
public class EventReporter {
    /**
     * The one shared instance; it holds no state, so its methods need no ordering.
     */
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(AdDetail ad, int event, ClickParams clickParams) {
        send(ad, event);
    }

    public void track(AdDetail ad, int event, ClickParams clickParams) {
        send(ad, event);
    }

    /**
     * An event of the ad shown at width x height px.
     */
    public void track(AdDetail ad, int event, int width, int height) {
        send(ad, event);
    }

    public void reportEvent(AdDetail ad, int event, ClickParams clickParams) {
        send(ad, event);
    }

    public void reportEvent(AdDetail ad, int event, int width, int height) {
        send(ad, event);
    }

    public void reportEvent(AdDetail ad, int event, int width, int height, AdReportParams params) {
        send(ad, event);
    }

    private void send(AdDetail ad, int event) {
        // One GET per URL in list order; an empty list sends nothing.
        for (String url : urls(ad, event)) {
            HttpClients.getDefault().get(url, new HttpCallback<String>() {
                // Both handlers are empty, so a tracker's answer or failure never reaches the
                // caller.
                @Override
                public void onResponse(HttpCall call, HttpResponse<String> response) {
                }

                @Override
                public void onFailure(HttpCall call, Throwable throwable) {
                }
            });
        }
    }

    private static List<String> urls(AdDetail ad, int event) {
        TrackerInfo trackers = ad == null ? null : ad.getPolymericTrackers();
        EventTrackers events = trackers == null ? null : trackers.getPolymericEventTrackers();
        List<String> urls = null;
        // If trackers is null, IMP and CLICK fall through to the last branch, where events is null
        // too, so urls stays null and the result is empty.
        if (event == TrackerInfo.IMP && trackers != null) {
            urls = trackers.getImpTrackers();
        } else if (event == TrackerInfo.CLICK && trackers != null) {
            urls = trackers.getClickTrackers();
        } else if (events != null) {
            switch (event) {
                case EventTrackers.START_DOWNLOAD: urls = events.getStartDownload(); break;
                case EventTrackers.COMPLETE_DOWNLOAD: urls = events.getCompleteDownload(); break;
                case EventTrackers.START_INSTALL: urls = events.getStartInstall(); break;
                case EventTrackers.COMPLETE_INSTALL: urls = events.getCompleteInstall(); break;
                case EventTrackers.OPEN_APP: urls = events.getOpenApp(); break;
                case EventTrackers.START_VIDEO: urls = events.getStartVideo(); break;
                case EventTrackers.COMPLETE_VIDEO: urls = events.getCompleteVideo(); break;
                case EventTrackers.CLOSE: urls = events.getClose(); break;
                case EventTrackers.REWARD: urls = events.getReward(); break;
                case EventTrackers.MUTE: urls = events.getMute(); break;
                case EventTrackers.CANCEL_MUTE: urls = events.getCancelMute(); break;
                case EventTrackers.SKIP: urls = events.getSkip(); break;
                // Codes not listed leave urls null.
                default: break;
            }
        }
        // Null becomes an empty list, so send's loop simply runs zero times.
        return urls == null ? Collections.<String>emptyList() : urls;
    }
}
