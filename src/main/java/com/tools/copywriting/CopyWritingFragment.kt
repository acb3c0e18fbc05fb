/*
 * Lists the copywriting table; a tap copies the entry's text.
 */
package com.tools.copywriting

import com.tools.base.TableListFragment
import com.zxwfx.wf.R

class CopyWritingFragment : TableListFragment(R.array.tool_copywriting, true)
