/*
 * Collects Disposable objects in a lazily created OpenHashSet and disposes them together. Changes
 * to the set happen under the object's monitor, and the volatile disposed flag allows a quick
 * check without the lock first. Once dispose has run, add disposes anything passed to it right
 * away and remove returns false. dispose detaches the set inside the lock but runs disposeAll
 * outside it, so items' dispose callbacks never run while the lock is held.
 */
package app.rx.disposables;

import io.reactivex.rxjava3.internal.util.OpenHashSet;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    OpenHashSet disposables;
    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // Checked again inside the lock because dispose may run between this unlocked read and
        // acquiring the monitor.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the item is disposed at once
        // instead of being kept, and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.disposables;
            if (set != null && set.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes the item only when this container actually held it, so a missing or
        // already-removed item is left untouched.
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public void dispose() {
        OpenHashSet set;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }

    void disposeAll(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List list = null;
        // Every item is disposed even if earlier ones throw. Fatal errors escape at once through
        // throwIfFatal; other throwables are collected.
        for (Object obj2 : set.keys()) {
            if (obj2 instanceof Disposable) {
                try {
                    ((Disposable) obj2).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            // A single failure is rethrown on its own, wrapped if it is checked. Two or more
            // failures become one CompositeException; for example, two failing items give a
            // CompositeException holding both.
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
