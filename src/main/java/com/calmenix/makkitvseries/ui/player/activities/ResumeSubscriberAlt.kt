/*
 * Consumes Resume values without acting on them; all four Observer callbacks have empty bodies, so
 * emissions, failures and completion are each dropped after subscription.
 */
package com.calmenix.makkitvseries.ui.player.activities

import android.annotation.SuppressLint
import com.calmenix.makkitvseries.data.model.media.Resume
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResumeSubscriberAlt : Observer<Resume> {
    @SuppressLint("ClickableViewAccessibility")
    override fun onError(e: Throwable) {}
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}

    override fun onNext(resume: Resume) {
    }
}
