/*
 * Draws text onto an Android Canvas with a Paint, either as a single centred line or as several
 * lines arranged around a centre point. The two-argument position helpers and the first ShowString
 * overload assume every character is fontSize wide. The other two ShowString overloads measure
 * with the Paint instead. They split the text into rows held in the shared static lists, then draw
 * each row at a baseline that steps by text size plus twospace.
 */
package ralredex.game.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StringShow {
    /*
    返回在x 轴 居中的 n个字符的 单个数 文字的x坐标位置
     */
    static  float GetStringPosX(float fontSize,int nums,float center)
    {
        // Gives the left edge of a run of nums cells, each fontSize wide, centred on center. For
        // example, fontSize 20, nums 5 and center 100 give 100-50 = 50.
        return  center-((fontSize*nums)/2);
    }

    /*
     返回在y 轴 居中的 n个字符的 单个数 文字的y坐标位置
     */
    static  float GetStringPosY(float fontSize,int nums,float center)
    {
        // Same formula on the vertical axis: the top of a column of nums cells centred on center.
        return  center-((fontSize*nums)/2);
    }

    /*
      返回在区域中居中排列的 n 个文字的x,y坐标
     */
    static  float[] GetStringPosXY(float fontSize,int nums,float center_x,float center_y,float x_width)
    {
        float[] data=new float[nums*2];
        float data_x=0;
        float data_y=0;
        float startpos_x,startpos_y,allRowCount;
        // The grid is colCount cells wide, taken from the floored quotient. For example, width 70
        // and fontSize 20 give 3 columns, starting 30 to the left of center_x.
        int colCount= (int) (x_width/fontSize);
        startpos_x=center_x-((colCount*fontSize)/2);
        allRowCount=nums/colCount;
        // allRowCount is the integer quotient of nums by colCount, and the block height counts
        // allRowCount+1 rows. So nums 6 with 3 columns reserves 3 rows, even though only 2 are
        // filled.
        startpos_y=center_y-(((allRowCount+1)*fontSize)/2);
        for (int i=0;i<nums*2;i+=2)
        {
            // Cell k = i/2 goes to column k%colCount and row k/colCount. Each pair in data is
            // stored x first, then y.
            data_x=(((i/2)%(colCount))*fontSize)+startpos_x;
            data_y=(((i/2)/(colCount))*fontSize)+startpos_y;
            data[i]=data_x;
            data[i+1]=data_y;
        }
        return  data;
    }

    /*
     形参描述 //文字   //文字大小             //文字行中心x,y坐标     //最大行宽
     */
    public static void  ShowString(String strTemp,float fontSize,float center_x,float center_y,float x_width,Canvas canvas,Paint paint)
    {

        int colCount,allRowCount;
        // Characters per row, assuming each glyph is fontSize wide.
        colCount=(int) (x_width/fontSize);
        if (colCount==0) colCount=1;//防止 / 0 异常
        // Counts only full rows; any leftover characters become one extra final row.
        allRowCount =(int) (strTemp.length()/colCount);

        //如果 文字个数 大于 一行中可容纳最大量 就 执行多行绘制，否则 就 执行 1行绘制。
        if (strTemp.length()>colCount)
        {
            //显示行 就 先 看 有多少行 方便 计算 第一行上点y 位置居中
            String[] showString=new String[allRowCount+1];
            float  pos_x,pos_y;
            //第一行pox ox y  大概居中偏上最大
            pos_y=center_y-(((allRowCount+1)*fontSize)/2);
            for (int i=0;i<=allRowCount;i++)
            {
                if (i<allRowCount ) {
                    // Row i covers characters i*colCount up to (i+1)*colCount, and is centred by
                    // its own length times fontSize.
                    showString[i] = strTemp.substring(i * colCount, (i + 1) * colCount);
                    pos_x=center_x-((showString[i].length() * fontSize) / 2);
                    //绘制该行
                    canvas.drawText(showString[i], pos_x, pos_y+(fontSize*i), paint);

                }
                else
                {
                    //计算最后一行 肯定会因为 除外存在余数，留下的余下余数需要 也居中
                    int lastRowZaosCount;
                    //获得剩余值 个数
                    lastRowZaosCount=strTemp.length()- (allRowCount*colCount);
                    //获得剩余值的起始位置
                    lastRowZaosCount=strTemp.length()-lastRowZaosCount;
                    //获得剩余值
                    showString[i]=strTemp.substring(lastRowZaosCount,strTemp.length());
                    //绘制剩余值
                    pos_x=center_x-((showString[i].length() * fontSize) / 2);
                    canvas.drawText(showString[i], pos_x, pos_y+(fontSize*i), paint);
                }
            }

        }
        else
        {
            float  pos_x,pos_y;
            pos_x=center_x-((strTemp.length() * fontSize) / 2);
            // Single-line baseline: half a fontSize above center_y, then moved down by a fixed
            // 12.5.
            pos_y=center_y-(fontSize/2)+12.5f;
            canvas.drawText(strTemp, pos_x, pos_y, paint);
        }


    }

    /*
     绘制多行字符串 ，分左对齐，右对齐，居中对齐
     */
    static List<Integer> NumberOfCol=new ArrayList<Integer>();
    /**
     * Both Paint-measured overloads share these lists and clear them at the start of each call, so
     * they hold only the rows of the latest call.
     */
    static List<String> mStringList=new ArrayList<>();
    public static void ShowString(String str,int showtype,float center_x,float center_y,float x_width,float twospace,Canvas canvas,Paint paint) {

        int letterNumber,strlen;
        float pox, poy;//绘制偏移位置
        String strTemp=str;

        NumberOfCol.clear();
        mStringList.clear();
        while (strTemp.length()>0) {
            strlen = strTemp.length();//剩余长度
            String strTemp_3;
            // breakText counts how many leading characters fit within x_width as measured by
            // paint.
            letterNumber = paint.breakText(strTemp, true, x_width, null);//获得长度
            NumberOfCol.add(letterNumber);


            // When all the rest fits, it becomes the last row and strTemp is emptied, which ends
            // the loop.
            if (letterNumber >= strlen) {
                letterNumber = 0;
                strTemp_3 = strTemp.substring(letterNumber, strlen);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
                strTemp = "";

            }
            else {
                strTemp_3 = strTemp.substring(0, letterNumber);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
                strTemp = strTemp.substring(letterNumber, strlen);
            }
            mStringList.add(strTemp_3);


        }

        // showtype 0 centres each row, 1 aligns left and 2 aligns right; any other value draws
        // nothing.
        if(showtype==0) {
            //获得总行数
            int rowCount;

            if (mStringList.isEmpty()) {
                return;
            }
            rowCount = mStringList.size();
            if (rowCount > 0) {
                // Block height is rows times text size plus the gaps between rows. For example, 3
                // rows, text size 20 and twospace 4 give 2*24+20 = 68, so the top baseline is
                // center_y-34+12.5.
                poy = center_y - (((((rowCount - 1) * (paint.getTextSize() + twospace)) + paint.getTextSize())) / 2);
                poy += 12.5f;
                for (int i = 0; i < rowCount; i++) {
                    pox = center_x - (paint.measureText(mStringList.get(i)) / 2);

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);

                }

                return;
            }
            return;
        }

        if(showtype==1) {
            //获得总行数
            int rowCount;

            if (mStringList.isEmpty()) {
                return;
            }
            rowCount = mStringList.size();
            if (rowCount > 0) {
                poy = center_y - (((((rowCount - 1) * (paint.getTextSize() + twospace)) + paint.getTextSize())) / 2);
                poy += 12.5f;
                for (int i = 0; i < rowCount; i++) {
                    // Left alignment: every row starts at the left edge of the x_width box centred
                    // on center_x.
                    pox = center_x - (x_width / 2);

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);

                }

                return;
            }
            return;
        }
        if(showtype==2) {
            //获得总行数
            int rowCount;

            if (mStringList.isEmpty()) {
                return;
            }
            rowCount = mStringList.size();
            if (rowCount > 0) {
                poy = center_y - (((((rowCount - 1) * (paint.getTextSize() + twospace)) + paint.getTextSize())) / 2);
                poy += 12.5f;
                for (int i = 0; i < rowCount; i++) {
                    // Right alignment: each row ends at the box's right edge, center_x+x_width/2,
                    // using its measured width.
                    pox = (center_x + (x_width / 2))-(paint.measureText(mStringList.get(i)));

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);

                }

                return;
            }
            return;
        }
    }
/*
分段截取
 */
public static  void ShowString(String str,int[] number,int[] align,float center_x,float center_y,float x_width,float twospace,Canvas canvas,Paint paint)
{
    int letterNumber,strlen;
    float pox, poy;//绘制偏移位置
    String strTemp=str;
    NumberOfCol.clear();
    mStringList.clear();
    // t walks through number, so the first rows take fixed character counts in order.
    int t=0;
    while (strTemp.length()>0) {//每次 经过一次 都将前面数值 裁减掉
        strlen = strTemp.length();//剩余长度
        String strTemp_3;

            // If the count reaches or passes the remaining length, the whole rest becomes this
            // row.
            letterNumber = number[t];
        if (letterNumber >= strlen) {
            letterNumber = 0;
            strTemp_3 = strTemp.substring(letterNumber, strlen);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
            strTemp = "";

        }
        else {
            strTemp_3 = strTemp.substring(0, letterNumber);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
            strTemp = strTemp.substring(letterNumber, strlen);
        }
        mStringList.add(strTemp_3);

        t++;

        // Once number.length rows are cut, the loop stops. Any remaining text is then wrapped by
        // width. For example, "ABCDEFGH" with {2,3} gives "AB", "CDE", then "FGH" wrapped.
        if(t>=number.length)break;
    }
    while (strTemp.length()>0) {//每次 经过一次 都将前面数值 裁减掉
        strlen = strTemp.length();//剩余长度
        String strTemp_3;
        letterNumber = paint.breakText(strTemp, true, x_width, null);//获得长度

        if (letterNumber >= strlen) {
            letterNumber = 0;
            strTemp_3 = strTemp.substring(letterNumber, strlen);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
            strTemp = "";

        }
        else {
            strTemp_3 = strTemp.substring(0, letterNumber);//截取 剩余长度 的忽略后面字符串 并剔除後面自符串
            strTemp = strTemp.substring(letterNumber, strlen);
        }
        mStringList.add(strTemp_3);

    }


        //获得总行数
        int rowCount;

        if (mStringList.isEmpty()) {
            return;
        }
        rowCount = mStringList.size();
        if (rowCount > 0) {
            // Unlike the showtype overload, this baseline gets no 12.5 shift.
            poy = center_y - (((((rowCount - 1) * (paint.getTextSize() + twospace)) + paint.getTextSize())) / 2);
            for (int i = 0; i < rowCount; i++) {
                // Row i uses align[i]: 0 centre, 1 left, 2 right. A value outside these draws
                // nothing for that row.
                if(i<align.length) {

                    //居中对齐
                if (align[i]==0) {
                    pox = center_x - (paint.measureText(mStringList.get(i)) / 2);

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);
                }
                //左对齐
                if (align[i]==1) {
                    pox = (center_x - (x_width/2));

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);
                }
                    //右对齐
                    if (align[i]==2) {
                        pox = (center_x + (x_width/2))-(paint.measureText(mStringList.get(i)));

                        canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);
                    }

                }
                else
                {
                    // Rows beyond the align array are centred.
                    pox = center_x - (paint.measureText(mStringList.get(i)) / 2);

                    canvas.drawText(mStringList.get(i), pox, poy + (i * (paint.getTextSize() + twospace)), paint);
                }

            }

            return;
        }
        return;
    }



}
