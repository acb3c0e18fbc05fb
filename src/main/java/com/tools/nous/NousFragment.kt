/*
 * Shows the R.array.tool_nous table through TableListFragment, with false as its second argument.
 */
package com.tools.nous

import com.tools.base.TableListFragment
import com.zxwfx.wf.R

class NousFragment : TableListFragment(R.array.tool_nous, false)
