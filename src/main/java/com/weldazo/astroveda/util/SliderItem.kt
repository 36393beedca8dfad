package com.weldazo.astroveda.util

/* One banner of the home slider: its image and the screen its description names. */
data class SliderItem(var description: String, var imageUrl: String)
