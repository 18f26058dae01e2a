package com.galdevia.moremedia.models
