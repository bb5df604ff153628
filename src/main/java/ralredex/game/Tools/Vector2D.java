/*
 * A mutable 2D float vector. The one-argument operators, Normalize and Reverse change this vector;
 * Operator_Mul(float) and Operator_Div return it for chaining. The two-argument operators,
 * Get_Operator_Div and GetReverse build a new vector and leave this one unchanged.
 */
package ralredex.game.Tools;

/**
 * Vector2D对象用于记录二维坐标，实现了一些辅助函数，如果需要加入三维数据可以更改其中的变量，在函数中注意“+”、
 * “-”、“*”、“/”见如果各个变量之间的运算，实例化对象vec的用法就像结构体struct一样
 *
 */
public  class Vector2D
{
    /**
     * Approximation of pi, used by the degree and radian conversions.
     */
    final float pi=3.14159265f;            //圆周率
    final     float g=-32.174f;        //重力加速度
    final float rho=0.0023769f;        //密度
    final float tol=1.0e-15f;        //容差

    public  float x=0.0f , y=0.0f;
    // constructor
    public Vector2D()
    {
        x=0.0f; y=0.0f;
    }

    public Vector2D(float xi,float yi)
    {
        x=xi; y=yi;
    }

    public float DegreesToRadians(float deg){ return pi*deg/180.0f;}

    public float RadiansToDegrees(float rad) { return 180.0f*rad/pi;};

    //计算向量长度
    public float Magnitude(){return (float) Math.sqrt(x*x+y*y);};

    //单位化向量
    public void Normalize() {
        float m = (float) Math.sqrt(x*x+y*y);
        // A length at or below tol is treated as 1, so a zero vector stays zero instead of
        // dividing by zero.
        if(m <= tol) m =1.0f;
        x /= m; y /= m;
        // Components that come out smaller than tol after scaling are set exactly to zero.
        if(Math.abs(x) < tol) x = 0.0f;
        if( Math.abs(y) < tol) y = 0.0f;
    };

    //反向向量
    public void Reverse() { x = -x; y = -y;};

    //辅助函数
    //对象直接累加
    public  Vector2D Operator_Add(Vector2D u){x += u.x; y += u.y;return this;};

    //对象之间的加法计算
    public  Vector2D Operator_Add(Vector2D u,Vector2D v) {
        // The two-argument forms read only their parameters and never use this.
        return  new Vector2D(u.x+v.x, u.y+v.y);
    };

    //对象直接累减
    public  Vector2D Operator_Sub(Vector2D u){x -= u.x; y -= u.y;return this;};

    //对象之间的减法运算
    public  Vector2D Operator_Sub(Vector2D u,Vector2D v){
        return  new Vector2D(u.x-v.x, u.y-v.y);
    };

    //向量点积
    public  float Operator_Mul(Vector2D u,Vector2D v) {
        // Dot product: for example, (1,2)·(3,4) = 11.
        return (u.x*v.x + u.y*v.y);
    };

    //向量数量的乘法运算
    public  Vector2D Operator_Mul(Vector2D u,float s)
    {
        return  new Vector2D(u.x*s, u.y*s);
    };

    //向量数量的乘法运算，直接修改当前对象
    public  Vector2D Operator_Mul(float s)
    {
        this.x*= s; this.y*= s;
        return   this;
    };

    //向量数量的除法运算
    public  Vector2D Get_Operator_Div(Vector2D u,float s)
    {
        // Under float rules, an s of 0 gives infinite or NaN components rather than an exception.
        return  new Vector2D(u.x/s, u.y/s);
    };

    //向量数量除法的运算，直接修改当前对象
    public  Vector2D Operator_Div(float s)
    {
        this.x /= s; this.y /= s;
        return   this;
    };
    public Vector2D GetReverse() {
        return new Vector2D(-x,-y);
    }
    ;

}
