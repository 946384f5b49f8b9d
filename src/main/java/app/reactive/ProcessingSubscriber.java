/*
 * Sits between an upstream subscription and the Us.b_2 downstream and hands itself to the
 * downstream as that downstream's subscription. Items, completion and errors are forwarded through
 * the f_2 helpers, together with this object and the shared errors holder. Positive request
 * amounts go to Mp.b_2 with the subscription reference and the requested counter. The done flag
 * records a terminal event so that later cancel calls leave the upstream alone.
 */
package app.reactive;

import Np.f_2;

import Us.c_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import zp.e_2;

/**
 * Forwards events to the downstream in a serialized way, allowing only one subscription
 * and only positive request amounts.
 */
public class ProcessingSubscriber extends AtomicInteger implements e_2, c_2 {
	
	private static final long serialVersionUID = -4945028590049415624L;

	final Us.b_2 downstream;
	
	/**
	 * Written by b and onError and read by cancel, possibly from other threads; volatile makes the
	 * write visible to those readers.
	 */
	volatile boolean done;
	
	final Np.b_2 errors;
	
	final AtomicLong requested;

	final AtomicReference subscription;
	
	final AtomicBoolean subscribed;
	
	public ProcessingSubscriber(Us.b_2 downstream) {
		this.downstream = downstream;
		this.errors = new Np.b_2();
		this.requested = new AtomicLong();
		this.subscription = new AtomicReference();
		this.subscribed = new AtomicBoolean();
	}
	
	@Override
	public void b() {
		// Set before the downstream is notified, so a cancel from the downstream during completion
		// does not reach the upstream.
		done = true;
		f_2.a(downstream, this, errors);
	}

	@Override
	public void cancel() {
		if(!done) {
			Mp.b_2.cancel(subscription);
		}
	}

	@Override
	public void d(Object message) {
		f_2.c(downstream, message, this, errors);
	}

	@Override
	public void e(c_2 subscription) {
		if(subscribed.compareAndSet(false, true)) {
			// The downstream gets this object before the upstream is stored, so request may run
			// while subscription is still empty; both paths share the requested counter and the
			// subscription reference.
			downstream.e(this);
			Mp.b_2.deferredSetOnce(this.subscription, requested, subscription);
		} else {
			// A second subscription is refused: the new one is cancelled, the existing one is
			// cancelled if not yet done, and the downstream receives an IllegalStateException.
			subscription.cancel();
			cancel();
			onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
		}
	}

	@Override
	public void onError(Throwable throwable) {
		done = true;
		f_2.b(downstream, throwable, this, errors);
	}
		
	@Override
	public void request(long request) {
		if (request <= 0) {
			// For example, request(0) or request(-3) cancels the upstream unless already done and
			// ends the downstream with an IllegalArgumentException whose message ends with that
			// amount, while request(5) is passed on.
			cancel();
			onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + request));
		} else {
			Mp.b_2.deferredRequest(subscription, requested, request);
		}
	}
}
