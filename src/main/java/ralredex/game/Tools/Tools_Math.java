package ralredex.game.Tools;

import ralredex.game.lib.Graphics.G2D.Sprite;

//数学辅助类
//处理随机数 等
public class Tools_Math {
    private static Sprite sprite;

    /**
     * @Description: 返回一个随机数
     * @return: 一个随机数
     */
    public static int Roll(int listNumber) {

        //随机数
        int randomTemp;
        // randomTemp lies in 0..999999. listNumber must be 0 or more, since -1 makes the modulus
        // zero and throws.
        randomTemp = (int) (Math.random() * 1000000);

        //求余 就能得到一个 0-listNumber 范围内的数
        return randomTemp % (listNumber + 1);

    }


    /**
    * @Description: 返回 listNumber 到 listNumberMax 范围内的随机数
     * @param: listNumber
    * @return: int
    */
    public static  int Roll(int listNumber,int listNumberMax)
    {
        //先记录最大范围-listnumber
        int numsTemp=listNumberMax-listNumber;

        // Both ends are inclusive: Roll(3,7) yields 3..7.
        return  Roll(numsTemp)+listNumber;
    }


    /*
    * return:按 v 的符号返回 f 或 -f，v 为 0 时返回 0
     */
    public static  float abc(float v,float f)
    {
        if (v<0) {
            v=-f;
        }
        else if (v>0)
        {
            v=f;
        }
        return  v;
    }

    /*
    * 判断值是否在這個區域中間
     */
    public  static boolean CheckIsInArea(float myPos,float rang,float helpPos)
    {
        // Bounds are inclusive: myPos 10, rang 2 accepts 8..12.
        if (helpPos <= (myPos+rang)&&helpPos >= (myPos-rang)) {
            return true;
        }
        else {
            return false;
        }
    }

    public  static boolean CheckIsInScreen(Sprite sy)
    {
        return  false;
    }



}
