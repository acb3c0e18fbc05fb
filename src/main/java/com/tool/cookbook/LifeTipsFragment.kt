/*
 * Lists the life-tips table; a tap copies the tip's text.
 */
package com.tool.cookbook

import com.tools.base.TableListFragment
import com.zxwfx.wf.R

class LifeTipsFragment : TableListFragment(R.array.tool_tips, true)
