/*
 * Lists the health tips table; a tap shows the tip's text.
 */
package com.tools.healthy

import com.tools.base.TableListFragment
import com.zxwfx.wf.R

class HealthyFragment : TableListFragment(R.array.tool_healthy, false)
