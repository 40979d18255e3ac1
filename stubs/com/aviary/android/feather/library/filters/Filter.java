// Stand-in for the photo-editor SDK's filter type: an empty marker interface.
package com.aviary.android.feather.library.filters;

public interface Filter {
}
