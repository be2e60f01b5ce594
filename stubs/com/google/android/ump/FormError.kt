// Stand-in for the consent SDK's FormError: a code and a message.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
