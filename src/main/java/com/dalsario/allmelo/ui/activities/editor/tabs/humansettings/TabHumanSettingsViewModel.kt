/*
 * Backs the human settings tab by exposing the playground's blink flag, eyelid color and blood
 * color as read-only LiveData and writing changes back through the playground's setters. Clicking
 * a pick button posts an event with a dialog title and the current color. The fragment turns that
 * event into a color dialog and answers through onChangeEyedColor or onChangeBloodColor.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.humansettings

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ShowMode

class TabHumanSettingsViewModel(private val playground: Playground) : ViewModel() {
    /**
     * These fields hold the playground's own LiveData objects, so the getters below reflect its
     * state directly.
     */
    private val canBlink = playground.canBlink

    private val eyeLidColor = playground.eyeLidColor

    private val bloodColor = playground.bloodColor

    private val _changeEyeLidColorEvent: MutableLiveData<Event<Pair<String, Int>>> =
        MutableLiveData()
    fun getChangeEyeLidColorEvent(): LiveData<Event<Pair<String, Int>>> =
        _changeEyeLidColorEvent


    private val _changeBloodColorEvent: MutableLiveData<Event<Pair<String, Int>>> =
        MutableLiveData()
    fun getChangeBloodColorEvent(): LiveData<Event<Pair<String, Int>>> = _changeBloodColorEvent

    fun bind() {
        // Turns off collider drawing in the shared playground while this tab is in use.
        playground.showColliders(ShowMode.NONE)
    }

    fun getCanBlink(): LiveData<Boolean> {
        return canBlink
    }

    fun getEyeLidColor(): LiveData<Int> {
        return eyeLidColor
    }

    fun getBloodColor(): LiveData<Int> {
        return bloodColor
    }

    fun onChangeCanBlink(enable: Boolean) {
        // setCanBlink runs only when the value differs, so putting the checkbox into its current
        // state causes no write.
        if (playground.canBlink.value != enable) {
            playground.setCanBlink(enable)
        }
    }

    fun onClickPickEyeLidColor() {
        // postValue hands the event to the main thread later, and if no color is set yet, the
        // dialog starts at Color.BLACK.
        _changeEyeLidColorEvent.postValue(Event(Pair("Change Eyelid Color", eyeLidColor.value ?: Color.BLACK)))
    }

    fun onClickPickBloodColor() {
        _changeBloodColorEvent.postValue(Event(Pair("Change Blood Color", bloodColor.value ?: Color.BLACK)))
    }

    fun onChangeEyedColor(color: Int) {
        playground.setEyeLidColor(color)
    }

    fun onChangeBloodColor(color: Int) {
        playground.setBloodColor(color)
    }
}
