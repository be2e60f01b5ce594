package com.dalsario.allmelo;

import androidx.databinding.BindingBuildInfo;

/**
 * Compiler trigger class for the data binding framework.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
