/*
 * An empty ViewModel: no fields, no methods and no cleanup of its own.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {

}
