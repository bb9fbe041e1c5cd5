package com.velvovik.internal.services;

import java.util.ArrayList;
import java.util.Iterator;

/** The loaded ads whose impressions are not handled yet; release drops one, and expired ones. */
public final class RecycleBin {
    public final Object lock = new Object();
    public final ArrayList<RecycleEntry> entries = new ArrayList<>();

    public void release(Object ad) {
        long now = System.currentTimeMillis();
        synchronized (lock) {
            Iterator<RecycleEntry> it = entries.iterator();
            while (it.hasNext()) {
                RecycleEntry entry = it.next();
                if (entry.ad == ad || entry.expiresAt < now) it.remove();
            }
        }
    }
}
