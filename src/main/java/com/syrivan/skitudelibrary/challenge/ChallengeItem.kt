/*
 * Mutable holder for one challenge. Every constructor parameter has a default, so the JVM also
 * gets a no-argument constructor for Java callers.
 */
package com.syrivan.skitudelibrary.challenge

/** A challenge of the app DB (skitude_challenges); numParticipants as the DB stores it. */
data class ChallengeItem(
    var id: Int = 0,
    var activity: String? = null,
    var title: String? = null,
    var description: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var type: String? = null,
    var thumbnail: String? = null,
    var status: String? = null,
    var shortDescription: String? = null,
    var sponsor: String? = null,
    var prize: String? = null,
    var place: String? = null,
    var sponsored: Boolean = false,
    var language: String? = null,
    var numParticipants: String? = null,
    var sponsorTermLink: String? = null,
    var automaticEnrollment: Int = 0,
    var internalOrder: Int = 0,
    var uuid: String? = null
) {
    /**
     * It is declared in the body, so equals, hashCode, copy and toString ignore it. Java sees its
     * setter as setIsSponsored.
     */
    @set:JvmName("setIsSponsored")
    var isSponsored: Boolean = false
    var sponsorLink: String? = null
}
