/*
 * Tracks activities in one process-wide list, oldest first, and finishes groups of them on
 * request. Every finishing method also drops the finished entries from the list. All methods lock
 * the single instance, and the loops copy the list first so removing entries cannot disturb
 * iteration.
 */
package com.tallanor.fushi.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first. */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * addActivity does not check for duplicates, and removeActivity drops only the first match.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        stack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** Finishes every open activity of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            // Exact class match: subclasses of cls are not finished.
            if (a.getClass() == cls) {
                a.finish();
                stack.remove(a);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : new ArrayList<>(stack)) {
            a.finish();
        }
        stack.clear();
    }

    /** Finishes every activity but the one given. */
    public synchronized void popActivityExceptOne(Activity keep) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a != keep) {
                a.finish();
                stack.remove(a);
            }
        }
    }

    public synchronized boolean checkActivity(Class<?> cls) {
        for (Activity a : stack) {
            if (a.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity above the newest one of the class, so that one is on top again;
     * keep false finishes that one too.
     */
    public synchronized void finishToActivity(Class<?> cls, boolean keep) {
        // Walks from the newest entry: with [A, B, C, D], cls B and keep true, it finishes D and C
        // and leaves [A, B]. If nothing matches, every activity is finished.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i);
            if (a.getClass() == cls) {
                if (!keep) {
                    a.finish();
                    stack.remove(i);
                }
                return;
            }
            a.finish();
            stack.remove(i);
        }
    }
}
