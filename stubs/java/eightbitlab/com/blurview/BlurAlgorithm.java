// Stand-in for BlurView (eightbitlab.com.blurview, not served): a blur method; none blurs here.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
