package com.velraRel.sinhala

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The search screen's view model (made by ViewModelFactory); the screen keeps no state in it.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application)
