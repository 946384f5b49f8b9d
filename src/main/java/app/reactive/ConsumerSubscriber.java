/*
 * Wraps four callbacks (subscribe, next, error, complete) and keeps the upstream subscription in
 * its own AtomicReference. isDisposed, b and onError all decide whether the subscriber has
 * terminated by comparing that reference with Mp.b_2.CANCELLED. e stores the subscription once and
 * then runs the subscribe callback, and d forwards items while the subscriber is not disposed. b
 * and onError switch the reference to CANCELLED before running their callback, so only the first
 * terminal event reaches onCompleteAction or onErrorAction.
 */
package app.reactive;

import Cp.d_2;

import Us.c_2;

import java.util.concurrent.atomic.AtomicReference;

import zp.e_2;

/**
 * A subscriber that hands each event to the matching callback and can be disposed;
 * a failing callback cancels the subscription.
 */
public final class ConsumerSubscriber extends AtomicReference<c_2> implements e_2, c_2, Ap.c_2 {

	private static final long serialVersionUID = -7251123623727029452L;

	final d_2<? super c_2> onSubscribeAction;

	final d_2<? super Object> onNextAction;
	
	final d_2<? super Throwable> onErrorAction;

	final Cp.a_2 onCompleteAction;

	public ConsumerSubscriber(d_2<? super Object> onNext, d_2<? super Throwable> onError, Cp.a_2 onComplete,
							  d_2<? super c_2> onSubscribe
	) {
		super();
		this.onNextAction = onNext;
		this.onErrorAction = onError;
		this.onCompleteAction = onComplete;
		this.onSubscribeAction = onSubscribe;
	}

	public boolean isDisposed() {
		return get() == Mp.b_2.CANCELLED;
	}

	@Override
	public void b() {
		if (get() != Mp.b_2.CANCELLED) {
			// Set before the callback runs, so a b or onError call made from inside
			// onCompleteAction already sees the terminal state.
			lazySet(Mp.b_2.CANCELLED);
			try {
				onCompleteAction.run();
			} catch (Throwable e) {
				// The state is already terminal, so a throwing completion callback cannot go to
				// onErrorAction and is handed to Pp.a_2.p instead.
				Bp.b_2.a(e);
				Pp.a_2.p(e);
			}
		}
	}

	@Override
	public void cancel() {
		// Delegates to Mp.b_2.cancel with this reference; isDisposed reports true only once the
		// reference equals Mp.b_2.CANCELLED.
		Mp.b_2.cancel(this);
	}

	@Override
	public void d(Object message) {
		if(!isDisposed()) {
			try {
				// Items that arrive once the reference holds CANCELLED, for example after b or
				// onError, are dropped without notice.
				onNextAction.accept(message);
			} catch (Throwable e) {
				// A throwing item callback cancels the stored upstream, and its failure is
				// reported through onError instead of being rethrown to the caller.
				Bp.b_2.a(e);
				get().cancel();
				onError(e);
			}
		}
	}

	@Override
	public void dispose() {
		cancel();
	}

	@Override
	public void e(c_2 s) {
		// setOnce decides whether s is accepted; when it returns false, the subscribe callback is
		// not run.
		if (Mp.b_2.setOnce(this, s)) {
			try {
				onSubscribeAction.accept(this);
			} catch (Throwable e) {
				Bp.b_2.a(e);
				// If the subscribe callback throws, the just-accepted s is cancelled and the
				// failure goes through onError.
				s.cancel();
				onError(e);
			}
		}
	}
	
	@Override
	public void onError(Throwable throwable) {
		if (get() != Mp.b_2.CANCELLED) {
			lazySet(Mp.b_2.CANCELLED);
			try {
				onErrorAction.accept(throwable);
			} catch (Throwable e) {
				Bp.b_2.a(e);
				// The original error and the callback's own failure are kept together in one
				// Bp.a_2 before being handed on.
				Pp.a_2.p(new Bp.a_2(throwable, e));
			}
	    } else {
	    	// An error that arrives after termination never reaches onErrorAction and goes
	    	// straight to Pp.a_2.p.
	    	Pp.a_2.p(throwable);
	    }
	}

	@Override
	public void request(long n) {
		get().request(n);
	}
}
