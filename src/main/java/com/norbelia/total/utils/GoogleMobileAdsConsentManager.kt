package com.norbelia.total.utils

/**
 * AdMob's consent (UMP) helper; the AdMob splash keeps a field of this type, and no consent form is in this build.
 */
class GoogleMobileAdsConsentManager
