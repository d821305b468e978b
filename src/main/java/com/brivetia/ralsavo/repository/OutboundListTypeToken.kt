/*
 * Subclassing TypeToken keeps List<Outbound> in the superclass signature, so Gson can read the
 * element type that erasure would otherwise drop.
 */
package com.brivetia.ralsavo.repository

import com.google.gson.reflect.TypeToken
import com.brivetia.ralsavo.model.Outbound

class OutboundListTypeToken : TypeToken<List<Outbound>>()
