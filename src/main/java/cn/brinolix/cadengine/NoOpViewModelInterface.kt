/*
 * Implements BaseViewModelInterface with an empty SendDircetive body, so it can be passed wherever
 * that interface is expected.
 */
package cn.brinolix.cadengine

import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface

internal class NoOpViewModelInterface : BaseViewModelInterface {
    /**
     * Every directive and its payload are ignored; nothing is acted on.
     */
    override fun SendDircetive(s: String?, o: Any?) {

    }
}
