/*
 * Looks up a challenge by the uuid in the launching Intent, then shows either a gymkhana list or a
 * ranking. onCreate asks DBManagerAppData for the challenge and waits for its callback. Only the
 * non-gymkhana branch connects the screen to the ChallengesStandingsViewModel's loading, ranking
 * and error LiveData, and then it starts the request. Every ranking or error rebuilds the whole
 * ListView adapter through show().
 */
package com.syrivan.skitudelibrary.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.challenge.standings.viewmodel.ChallengesStandingsViewModel
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListActivity

/**
 * A challenge, by its uuid: a gymkhana of the app DB opens its list in this screen's place; any
 * other challenge shows its standings (a row per participant: position, name, value), or the
 * request's error message.
 */
class ChallengeDetailActivity : SkitudeActivity() {

    /**
     * viewModels() scopes it to this activity, so it survives configuration changes.
     */
    private val viewModel: ChallengesStandingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenges)
        // A missing extra becomes an empty uuid instead of null, and both the lookup and the
        // standings request still run with it.
        val challengeUuid = intent.getStringExtra("challengeUuid") ?: ""
        DBManagerAppData.getPushChallengeFromUuid(this, challengeUuid, object : DBManagerAppData.ChallengeItemListener {
            override fun onFinish(item: ChallengeItem?) {
                // A null item fails this test, so an unknown uuid still reaches the standings
                // branch, with an empty title.
                if (item?.type == "gimcana") {
                    GimcanaListActivity.open(this@ChallengeDetailActivity, item.id, item.title.orEmpty())
                    finish()
                } else {
                    title = item?.title.orEmpty()
                    showStandings(challengeUuid)
                }
            }
        })
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    private fun showStandings(challengeUuid: String) {
        viewModel.loading.observe(this) { findViewById<View>(R.id.progressBar).visibility = if (it) View.VISIBLE else View.GONE }
        // A null ranking or null data gives an empty list. For example, position 3, username rider
        // and value 42 become "3. rider  42".
        viewModel.ranking.observe(this) { ranking ->
            show(ranking?.data.orEmpty().map { "${it.position}. ${it.username}  ${it.value}" })
        }
        // An error replaces the rows with a single row holding its message, or an empty row if the
        // message is null.
        viewModel.onError.observe(this) { show(listOf(it.orEmpty())) }
        viewModel.getStandings(this, challengeUuid)
    }

    private fun show(rows: List<String>) {
        findViewById<ListView>(R.id.standingsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        @JvmStatic
        fun open(context: Context, challengeUuid: String) {
            // This is the same "challengeUuid" key that onCreate reads, so changing one without
            // the other loses the uuid.
            val intent = Intent(context, ChallengeDetailActivity::class.java)
            intent.putExtra("challengeUuid", challengeUuid)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
