/*
 * Holds a tab's title and icon id, fixed after construction, with equality, hash and text form
 * built from both fields.
 */
package ui.tabs;

import kotlin.jvm.internal.Intrinsics;

public final class TabItem {

    private final String title;
    private final int icon;

    public TabItem(String title, int icon) {

        // title is checked for null before it is stored.
        Intrinsics.checkNotNullParameter(title, "title");

        this.title = title;
        this.icon = icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof TabItem)) return false;

        TabItem that = (TabItem) other;

        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }

        return this.icon == that.icon;
    }

    public int hashCode() {

        // The constructor rejects a null title, so hashCode is called on it directly.
        // Integer.hashCode(7) is 7, so an icon of 7 adds 7 to 31 times the title's hash.
        int result = this.title.hashCode();

        return (result * 31) + Integer.hashCode(this.icon);
    }

    public String toString() {

        return "TabItem(title=" + this.title + ", icon=" + this.icon + ")";
    }
}
