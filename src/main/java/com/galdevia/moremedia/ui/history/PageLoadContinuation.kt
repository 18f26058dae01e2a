package com.galdevia.moremedia.ui.history

import y.B_2

internal suspend fun pageLoadContinuation(
    pager: B_2,
    index: Int,
) {
    // The index goes to the pager as given, with no bounds check here.
    pager.m(index)
}
