/*
 * Stand-in for butterknife.internal.ViewBinder (ButterKnife 8.0/8.1): the interface the
 * project's X$$ViewBinder classes implement; butterknife.ButterKnife calls bind.
 */
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
