/*
 * Holds one typed service per API area, all created from the single shared base client in
 * BaseApiClient.defaultClient. The Api objects in this package read these fields to enqueue their
 * calls, so every service uses that one client's configuration. Kotlin initialises the object, and
 * with it every service, once on first access, and JVM class initialisation makes that step
 * thread-safe.
 */
package com.syrivan.skitudelibrary.apiskitude

import com.melmenex.v4.apis.AccountApi
import com.melmenex.v4.apis.AppsApi
import com.melmenex.v4.apis.AramonApi
import com.melmenex.v4.apis.AuthApi
import com.melmenex.v4.apis.BPassApi
import com.melmenex.v4.apis.ChallengesApi
import com.melmenex.v4.apis.EticketsApi
import com.melmenex.v4.apis.FavoriteResortApi
import com.melmenex.v4.apis.GVApi
import com.melmenex.v4.apis.LeaderboardApi
import com.melmenex.v4.apis.MessagesApi
import com.melmenex.v4.apis.MetricsApi
import com.melmenex.v4.apis.PhotosApi
import com.melmenex.v4.apis.Pirineus365Api
import com.melmenex.v4.apis.ProfileApi
import com.melmenex.v4.apis.PushApi
import com.melmenex.v4.apis.SierraNevadaApi
import com.melmenex.v4.apis.TimelineApi
import com.melmenex.v4.apis.TrackStatisticApi
import com.melmenex.v4.apis.TracksApi
import com.melmenex.v4.apis.TrophiesApi

 object ApiClient {

     /**
      * Kept private so callers use the typed services instead of creating their own, and it must
      * be declared first because Kotlin initialises the properties below in declaration order.
      */
     private val baseClient: com.melmenex.v4.infrastructure.ApiClient = BaseApiClient.defaultClient

     /**
      * ApiAuth uses this service for logout.
      */
     val authApi                     = baseClient.createService(AuthApi::class.java)
     val accountApi                  = baseClient.createService(AccountApi::class.java)
     /**
      * ApiChallenges uses this service to upload results, list challenges, join and leave.
      */
     val challengesApi               = baseClient.createService(ChallengesApi::class.java)
     val eTicketsApi                 = baseClient.createService(EticketsApi::class.java)
     val photosApi                   = baseClient.createService(PhotosApi::class.java)
     val profileApi                  = baseClient.createService(ProfileApi::class.java)
     val leaderboardApi              = baseClient.createService(LeaderboardApi::class.java)
     val messageApi                  = baseClient.createService(MessagesApi::class.java)
     val metricsApi                  = baseClient.createService(MetricsApi::class.java)
     val pushApi                     = baseClient.createService(PushApi::class.java)
     val timelineApi                 = baseClient.createService(TimelineApi::class.java)
     val trophiesApi                 = baseClient.createService(TrophiesApi::class.java)
     val trackApi                    = baseClient.createService(TracksApi::class.java)
     val trackStatisticsApi          = baseClient.createService(TrackStatisticApi::class.java)
     val favouriteResortsApi         = baseClient.createService(FavoriteResortApi::class.java)
     // app DB: the app's configuration, which names the app DB to download
     val appsApi                     = baseClient.createService(AppsApi::class.java)

     /**
      * Resort-specific services; grandvaliraApi backs the conditions and coupon calls in
      * ApiGrandSki.
      */
     val aramonApi                   = baseClient.createService(AramonApi::class.java)
     val grandvaliraApi              = baseClient.createService(GVApi::class.java)
     val bpassApi                    = baseClient.createService(BPassApi::class.java)
     val pirineus365Api              = baseClient.createService(Pirineus365Api::class.java)
     val sierraNevadaApi             = baseClient.createService(SierraNevadaApi::class.java)
}
