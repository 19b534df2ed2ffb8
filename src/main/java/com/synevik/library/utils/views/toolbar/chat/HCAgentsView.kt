/*
 * Rebuilds a row of one-letter text avatars, one per agent in list order, whenever the agents, the
 * online ids, the team state or the colours change. An avatar uses onlineColor when the whole team
 * is online or the agent's id is in onlineIds, and outlineColor otherwise.
 */
package com.synevik.library.utils.views.toolbar.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.models.chat.HcUserModel

/** The avatars of the chat's agents in the toolbar, each marked online or not. */
class HCAgentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val agents = ArrayList<HcUserModel?>()

    /**
     * Online state is kept by id, so it survives setAgents.
     */
    private val onlineIds = HashSet<Int>()

    private var avatarClickListener: ((Int?) -> Unit)? = null

    private var isTeamOnline: Boolean = false

    private var outlineColor: Int = 0

    private var onlineColor: Int = 0

    /** The agents' names, comma separated. */
    val agentsNames: String
        get() = agents.mapNotNull { it?.formattedName ?: it?.name }.joinToString(", ")

    init {
        orientation = HORIZONTAL
    }

    fun setAgents(agents: List<HcUserModel?>) {
        this.agents.clear()
        this.agents.addAll(agents)
        render()
    }

    fun setUserOnline(id: Int, isOnline: Boolean) {
        if (isOnline) onlineIds.add(id) else onlineIds.remove(id)
        render()
    }

    fun setTeamOnline(isOnline: Boolean) {
        isTeamOnline = isOnline
        render()
    }

    fun setOnAvatarClickListener(listener: ((Int?) -> Unit)?) {
        avatarClickListener = listener
    }

    /**
     * The theme is not used here; the colours come from setOutlineColor.
     */
    fun setDesign(theme: HCTheme) = Unit

    fun setOutlineColor(outlineColor: Int, onlineColor: Int) {
        this.outlineColor = outlineColor
        this.onlineColor = onlineColor
        render()
    }

    private fun render() {
        removeAllViews()
        agents.forEachIndexed { index, agent ->
            val name = agent?.formattedName ?: agent?.name ?: ""
            addView(TextView(context).apply {
                text = name.take(1).uppercase()
                // Team online overrides each agent's own state.
                val online = isTeamOnline || (agent?.id?.let { it in onlineIds } ?: false)
                setTextColor(if (online) onlineColor else outlineColor)
                // Reports the agent's id, or its list index when the agent or its id is null; a
                // null second agent reports 1.
                setOnClickListener { avatarClickListener?.invoke(agent?.id ?: index) }
            })
        }
    }
}
