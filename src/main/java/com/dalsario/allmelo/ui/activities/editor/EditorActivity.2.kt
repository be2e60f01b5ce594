package com.dalsario.allmelo.ui.activities.editor

import com.dalsario.allmelo.ui.activities.main.MainListener

var listener: MainListener? = null
