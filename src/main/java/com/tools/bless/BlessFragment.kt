/*
 * Lists the blessings table; a tap copies the message's text.
 */
package com.tools.bless

import com.tools.base.TableListFragment
import com.zxwfx.wf.R

class BlessFragment : TableListFragment(R.array.tool_bless, true)
