/*
 * Stand-in for com.kwad.sdk.api.KsContentPage of the KS ad SDK (an ad service that can't be had
 * here): one of the network's video pages. Its fragment is a plain one: once shown it loads
 * CONTENT_PER_LOAD plain content videos (no network work), with the app's own items (addSubItem)
 * after the first, and plays them in turn, each for PlainAdView.PLAY_SECONDS. A page with no
 * position id (0) answers its load's error.
 */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    static final int CONTENT_PER_LOAD = 3;
    private final KsScene scene;
    private final PageFragment fragment = new PageFragment();
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private final List<SubShowItem> subItems = new ArrayList<>();
    private VideoListener videoListener;
    private PageListener pageListener;
    private boolean addSubEnable;

    KsContentPage(KsScene scene) {
        this.scene = scene;
        fragment.page = this;
    }

    public static class ContentItem {
        public String id;
        /**
         * 1: a content video.
         */
        public int materialType;
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        /**
         * Never called in this stub, which has no real playback that could fail.
         */
        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int type);

        void onLoadFinish(KsContentPage page, int count);

        void onLoadError(KsContentPage page, String msg);
    }

    /**
     * An item of the app's own among the page's videos.
     */
    public abstract static class SubShowItem {
        public abstract int getItemViewType();

        public abstract View instantiateItem();

        public abstract void onPageVisibleChange(boolean visible);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListeners.add(listener);
    }

    /**
     * How many items of the app's own a load takes, asked when the load starts.
     */
    public int getSubCountInPage() {
        return addSubEnable ? 1 : 0;
    }

    public void addSubItem(List<SubShowItem> items) {
        subItems.addAll(items);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<Object> items = new ArrayList<>();
        private final List<View> views = new ArrayList<>();
        private final Runnable playedThrough = this::playedThrough;
        private ScrollView scroll;
        private LinearLayout list;
        private int current = -1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            return scroll;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (page.scene.posId == 0) {
                for (OnPageLoadListener listener : page.loadListeners) {
                    listener.onLoadError(page, "no ad unit");
                }
                return;
            }
            // type 0: the first load
            for (OnPageLoadListener listener : page.loadListeners) {
                listener.onLoadStart(page, 0);
            }
            int height = getResources().getDisplayMetrics().heightPixels;
            // The stub loads this one batch per view and never more on scrolling, where the SDK's
            // page keeps loading videos as the user goes on.
            for (int i = 1; i <= CONTENT_PER_LOAD; i++) {
                ContentItem item = new ContentItem();
                item.id = page.scene.posId + "-" + i;
                item.materialType = 1;
                TextView video = new TextView(getContext());
                video.setText("KS video " + item.id);
                video.setTextColor(Color.WHITE);
                video.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
                video.setGravity(Gravity.CENTER);
                add(item, video, height);
                if (i == 1) {
                    for (SubShowItem sub : page.subItems) {
                        add(sub, sub.instantiateItem(), height);
                    }
                    page.subItems.clear();
                }
            }
            for (OnPageLoadListener listener : page.loadListeners) {
                listener.onLoadFinish(page, items.size());
            }
        }

        private void add(Object item, View view, int height) {
            items.add(item);
            views.add(view);
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (current >= 0) {
                play(true);
            } else if (!items.isEmpty()) {
                enter(0);
            }
        }

        @Override
        public void onPause() {
            handler.removeCallbacks(playedThrough);
            if (current >= 0) {
                Object item = items.get(current);
                if (item instanceof ContentItem) {
                    if (page.pageListener != null) {
                        page.pageListener.onPagePause((ContentItem) item);
                    }
                    if (page.videoListener != null) {
                        page.videoListener.onVideoPlayPaused((ContentItem) item);
                    }
                } else {
                    ((SubShowItem) item).onPageVisibleChange(false);
                }
            }
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            handler.removeCallbacks(playedThrough);
            super.onDestroyView();
        }

        /**
         * Leaves the item shown and shows item index.
         */
        private void enter(int index) {
            if (current >= 0) {
                Object item = items.get(current);
                if (item instanceof ContentItem) {
                    if (page.pageListener != null) {
                        page.pageListener.onPageLeave((ContentItem) item);
                    }
                } else {
                    ((SubShowItem) item).onPageVisibleChange(false);
                }
            }
            current = index;
            scroll.smoothScrollTo(0, views.get(index).getTop());
            play(false);
        }

        /**
         * Plays the item shown, from its start or (resumed) on.
         */
        private void play(boolean resumed) {
            Object item = items.get(current);
            if (item instanceof ContentItem) {
                ContentItem content = (ContentItem) item;
                if (page.pageListener != null) {
                    if (resumed) {
                        page.pageListener.onPageResume(content);
                    } else {
                        page.pageListener.onPageEnter(content);
                    }
                }
                if (page.videoListener != null) {
                    if (resumed) {
                        page.videoListener.onVideoPlayResume(content);
                    } else {
                        page.videoListener.onVideoPlayStart(content);
                    }
                }
            } else {
                ((SubShowItem) item).onPageVisibleChange(true);
            }
            handler.postDelayed(playedThrough, PlainAdView.PLAY_SECONDS * 1000L);
        }

        private void playedThrough() {
            Object item = items.get(current);
            if (item instanceof ContentItem && page.videoListener != null) {
                page.videoListener.onVideoPlayCompleted((ContentItem) item);
            }
            if (current + 1 < items.size()) {
                enter(current + 1);
            }
        }
    }
}
