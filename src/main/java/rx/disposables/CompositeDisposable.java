/*
 * Groups Disposables so they can be cancelled together. add stores items in a lazily created list,
 * remove takes one out without disposing it, and dispose marks the container done once and
 * disposes every stored item outside the lock. Each method reads the volatile disposed flag before
 * locking and again inside synchronized(this), so calls after disposal skip the lock.
 */
package rx.disposables;

import app.rx.disposables.Disposable;
import app.rx.disposables.DisposableContainer;

import exceptions.CompositeException;
import exceptions.RxPlugins;

import errors.ExceptionHelper;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    List<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean removeAndDispose(Disposable d) {
        // Only an item actually found and removed is disposed. An item not held, or any call after
        // dispose, returns false and leaves d untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Rechecked under the lock because dispose may run between the first check and
                // acquiring the monitor. Without this check, the item could land in a list that is
                // never disposed.
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so the incoming item is disposed
        // immediately and add returns false.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            if (set == null || !set.remove(d)) {
                return false;
            }
        }
        return true;
    }

    void disposeAll(List<Disposable> set) {
        if (set == null) {
            return;
        }

        // Every item is disposed even if earlier ones throw. One failure is rethrown through
        // wrapOrThrow, and two or more are rethrown together as a CompositeException.
        List<Throwable> errors = null;
        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }

    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached inside the lock, so a concurrent add either
            // finishes first or sees disposed and disposes its own item.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

}
