/*
 * Keeps the page views attached to a browser view and passes activity lifecycle and configuration
 * events to each page in the order the pages were added. The list is created on the first addPage,
 * so the methods check it for null before use. Removal goes through removePage, which pauses and
 * destroys a page before detaching its view and dropping it from the list.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.ViewGroup;

import page.PageView;

import app.browser.BrowserView;

import java.util.ArrayList;
import java.util.List;

public class PageContainer {
    public List<PageView> pages;

    public void addPage(PageView pageView,
                        BrowserView parent,
                        ViewGroup.LayoutParams params) {
        // A missing parent or page is ignored, and nothing is attached.
        if (parent == null || pageView == null) {
            return;
        }
        parent.addView(pageView.getView(), params);
        if (pages == null) {
            pages = new ArrayList<>(1);
        }
        pages.add(pageView);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (pages == null) {
            return;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).onConfigurationChanged(newConfig);
        }
    }

    public void onPause() {
        if (pages == null) {
            return;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).onPause();
        }
    }

    public void onResume() {
        if (pages == null) {
            return;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).onResume();
        }
    }

    public void onStart() {
        if (pages == null) {
            return;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).onStart();
        }
    }

    public void onStop() {
        if (pages == null) {
            return;
        }
        final int count = pages.size();
        for (int i = 0; i < count; i++) {
            pages.get(i).onStop();
        }
    }

    public void removePageById(BrowserView parent, int id) {
        if (pages == null) {
            return;
        }
        // Stops after the first page with a matching id; any later page with the same id stays.
        for (int i = 0; i < pages.size(); i++) {
            PageView pv = pages.get(i);
            if (pv.getId() == id) {
                removePage(parent, pv);
                break;
            }
        }
    }

    /**
     * The list must already exist, which holds for any page added through addPage; pause comes
     * before destroy, the same order an activity goes through when shutting down.
     */
    public final void removePage(BrowserView parent, PageView pv) {
        pv.onPause();
        pv.onDestroy();
        parent.removeView(pv.getView());
        pages.remove(pv);
    }

    public void removeAllPages(BrowserView parent) {
        if (pages == null) {
            return;
        }
        // Always takes the head, because each removal shifts the rest down; for example, three
        // pages take three passes.
        while (pages.size() > 0) {
            removePage(parent, pages.get(0));
        }
    }
}
