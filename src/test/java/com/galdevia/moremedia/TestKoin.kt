package com.galdevia.moremedia

import org.koin.core.context.GlobalContext

/** What the app's own Koin graph resolves: App (Robolectric's application here) started it. */
inline fun <reified T : Any> appGet(): T = GlobalContext.get().get()
