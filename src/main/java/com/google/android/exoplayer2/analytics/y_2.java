/*
 * Holds a target and a Parcelable that its two methods read differently: invoke sends b as an
 * event time and c as Metadata to onMetadata, while run, as an RxJava Action, passes c as a
 * History to CommentRepository.processHistory on b. A pair built for one method throws
 * ClassCastException in the other.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Parcelable;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.rxjava3.functions.Action;
import repositories.CommentRepository;
public final class y_2 implements ListenerSet.Event, Action {
    public final Object b;
    public final Parcelable c;

    public y_2(Object target, Parcelable data) {
        this.b = target;
        this.c = data;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) this.b, (Metadata) this.c);
    }

    @Override
    public void run() {
        ((CommentRepository) this.b).processHistory((History) this.c);
    }
}
