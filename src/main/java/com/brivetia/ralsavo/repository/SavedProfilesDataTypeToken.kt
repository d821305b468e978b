/*
 * Wraps SavedProfilesData in a Gson TypeToken, whose type argument Gson reads from this subclass's
 * generic superclass.
 */
package com.brivetia.ralsavo.repository

import com.brivetia.ralsavo.model.SavedProfilesData

class SavedProfilesDataTypeToken : com.google.gson.reflect.TypeToken<SavedProfilesData>()
