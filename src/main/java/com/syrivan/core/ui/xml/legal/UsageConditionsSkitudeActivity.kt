package com.syrivan.core.ui.xml.legal

/** The community's usage conditions, opened by the splash for a logged-in user when new ones apply. Plain form: the same layout. */
class UsageConditionsSkitudeActivity : UsageConditionsActivity()
