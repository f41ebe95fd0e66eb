package etalon.tribuna.com.ads

/** The custom-format ad of the list rows (CustomAdAdapter): the app's one ad model and its kinds. */
typealias CustomAdNativeModel = admodel.AdModel

typealias AdType = admodel.AdType
