/*
 * Shows a tender project's details in a dialog. The seven-argument constructor stores the project,
 * its money-source list and its upload list and the context; onCreate inflates the layout and
 * calls initData. initData binds the views, fills text from the project, money from the sources
 * and the file list from the uploads, then sizes the window. Contract files from the first upload
 * group become tappable lines that go through downloadDialog and then openBrowser, which hands the
 * download URL to a browser the user picks.
 */
package com.galbeno.tenderee_zdj.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.engine.adapter.ProjectDetailsFilesAdapter;
import com.galbeno.tenderee_zdj.entity.ProjectDetailsEntity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class ProjectDetailsDialog extends Dialog {
    private LRecyclerView projectFilesItem;
    private Context context;
    private TextView mContractName;
    private TextView mContractNo;
    private ProjectDetailsFilesAdapter projectDetailsFilesAdapter;
    private LRecyclerViewAdapter RecyclerViewAdapter;
    /**
     * Passed as width and height by the five-argument constructor; the window size itself is set
     * in initData from the display size.
     */
    private static int default_width = 160; //默认宽度
    private static int default_height = 0;//默认高度
    private TextView mTenderingAddr;
    private TextView mTenderingEmail;
    private TextView mTenderingPeople;
    private TextView mTenderingPhone;
    private TextView mProxyAddr;
    private TextView mProxyEmail;
    private TextView mProxyPeople;
    private TextView mProxyPhone;
    private LinearLayout mContractFilesLayout;
    private TextView projectNatureCN;
    /**
     * Path and query placed after the server base in setText, then followed by &objId= and a file
     * id to form each contract file's download URL.
     */
    public static final String URLF = "cgUploadController.do?downLoadFileApp";
    private TextView landPermitNumber;
    private TextView packName;


    private ImageView mFiles;

    private ImageView mNotice;
    private String mPprojectStatus;
    private String mProjectId;
    private String mProjectCodeStr;
    private TextView mProjectType;
    private TextView mProjectArea;
    private TextView mIndustryType;
    private TextView mPorjectItems;
    private TextView mIndustry;
    private TextView mPayType;
    private TextView mOrganizationalForm;
    private TextView mReviewMethod;
    private TextView mTradingMeans;
    private TextView mPlace;
    private TextView mProjectMoney;
    private TextView mCountryMoney;
    private TextView mPrivateMoney;
    private TextView mOtherPeopleMoney;
    private TextView mOwnMoney;
    private TextView mSuperviseName;
    private TextView mSuperviseCode;
    private TextView mTenderingCompany;
    private TextView mMechanismCode;
    private TextView mProxyMechanismName;
    private TextView mProxyMechanismCode;
    private TextView mProjectName;
    private TextView mProjectCode;
    private TextView mContentRange;
    private TextView mOtherCountyMoney;
    /**
     * Upload groups: setText reads only the first group for contract links, while the file adapter
     * gets the whole list.
     */
    private List<ProjectDetailsEntity.CgUploadVoList> cList;
    /**
     * Money sources, each routed by its fund type name to one money view in setMoneyText.
     */
    public List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList;
    ProjectDetailsEntity.TenderProject tenderProject;

    /**
     * Leaves the data fields and context unset; initData reads all of them, so the dialog must be
     * built through the seven-argument constructor, directly or via the five-argument one, before
     * it is shown.
     */
    public ProjectDetailsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since initData finds each view in it by id.
        setContentView(R.layout.layout_project_base_info2);
        initData();

    }

    /**
     * Binds the views, fills them from the stored data, attaches the file list and then sizes the
     * window, all within onCreate.
     */
    private void initData() {
        mProjectType=(TextView)findViewById(R.id.mProjectType);

        mProjectArea=(TextView)findViewById(R.id.mProjectArea);
        mIndustryType=(TextView)findViewById(R.id.mIndustryType);
        mPorjectItems=(TextView)findViewById(R.id.mPorjectItems);
        mIndustry=(TextView)findViewById(R.id.mIndustry);
        mPayType=(TextView)findViewById(R.id.mPayType);
        mOrganizationalForm=(TextView)findViewById(R.id.mOrganizationalForm);
        mReviewMethod=(TextView)findViewById(R.id.mReviewMethod);
        mTradingMeans=(TextView)findViewById(R.id.mTradingMeans);
        mPlace=(TextView)findViewById(R.id.mPlace);
        mProjectMoney=(TextView)findViewById(R.id.mProjectMoney);
        mContentRange=(TextView)findViewById(R.id.mContentRange);
        mCountryMoney=(TextView)findViewById(R.id.mCountryMoney);
        mPrivateMoney=(TextView)findViewById(R.id.mPrivateMoney);
        mOtherCountyMoney=(TextView)findViewById(R.id.mOtherCountyMoney);
        mOtherPeopleMoney=(TextView)findViewById(R.id.mOtherPeopleMoney);
        mOwnMoney=(TextView)findViewById(R.id.mOwnMoney);
        mContractNo=(TextView)findViewById(R.id.mContractNo);
        mContractName=(TextView)findViewById(R.id.mContractName);
        mContractFilesLayout=(LinearLayout) findViewById(R.id.mContractFilesLayout);
        mSuperviseName=(TextView)findViewById(R.id.mSuperviseName);
        mSuperviseCode=(TextView)findViewById(R.id.mSuperviseCode);
        mTenderingCompany=(TextView)findViewById(R.id.mTenderingCompany);
        mMechanismCode=(TextView)findViewById(R.id.mMechanismCode);
        mTenderingPeople=(TextView) findViewById(R.id.mTenderingPeople);
        mTenderingPhone=(TextView) findViewById(R.id.mTenderingPhone);
        mTenderingAddr=(TextView) findViewById(R.id.mTenderingAddr);
        mTenderingEmail=(TextView) findViewById(R.id.mTenderingEmail);
        mProxyMechanismName=(TextView)findViewById(R.id.mProxyMechanismName);
        mProxyMechanismCode=(TextView)findViewById(R.id.mProxyMechanismCode);
        mProxyPeople=(TextView) findViewById(R.id.mProxyPeople);
        projectNatureCN=(TextView) findViewById(R.id.projectNatureCN);
        mProxyPhone=(TextView) findViewById(R.id.mProxyPhone);
        mProxyAddr=(TextView) findViewById(R.id.mProxyAddr);
        mProxyEmail=(TextView) findViewById(R.id.mProxyEmail);
        landPermitNumber=(TextView) findViewById(R.id.landPermitNumber);
        packName=(TextView) findViewById(R.id.packName);
        // These must follow the findViewById calls above, as they write into those views;
        // tenderProject and both lists must be non-null here.
        setText(tenderProject,cList);
        setMoneyText(tBTenderprojectMoneySourceList);
        projectFilesItem = (LRecyclerView) findViewById(R.id.projectFilesItem);
        projectFilesItem.setItemAnimator(new DefaultItemAnimator());
        projectFilesItem.setHasFixedSize(true);
        // Pull-to-refresh is off, as the list only shows the uploads passed in.
        projectFilesItem.setPullRefreshEnabled(false);
        projectFilesItem.setLayoutManager(new LinearLayoutManager(getOwnerActivity()));
        projectDetailsFilesAdapter = new ProjectDetailsFilesAdapter(cList, getContext());
        RecyclerViewAdapter = new LRecyclerViewAdapter(projectDetailsFilesAdapter);
        projectFilesItem.setAdapter(RecyclerViewAdapter);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        windowManager.getDefaultDisplay().getMetrics(d);
        // Window size is 80% of the display width and 60% of its height, cast down to int; a 1080
        // by 1920 display gives 864 by 1152 pixels.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置对话框宽和高
        p.width = (int) (display.getWidth() * 0.8);
        p.height = (int) (display.getHeight()* 0.6);
        p.alpha = 1.0f;
        p.gravity = Gravity.CENTER;
        // Replaces the theme's window background with a transparent one, so only the layout's own
        // drawing shows around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Writing the attributes back applies the new size, gravity and alpha to the window.
        getWindow().setAttributes(p);
    }
    public ProjectDetailsDialog(Context context, int themeResId, ProjectDetailsEntity.TenderProject tenderProject, List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList,List<ProjectDetailsEntity.CgUploadVoList> cList) {
        this(context, themeResId, default_width, default_height, tenderProject,tBTenderprojectMoneySourceList,cList);
    }

    /**
     * Keeps the context for building views, alert dialogs and resource lookups later; width and
     * height are not stored.
     */
    public ProjectDetailsDialog(Context context, int themeResId, double width, double height, ProjectDetailsEntity.TenderProject tenderProject, List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList, List<ProjectDetailsEntity.CgUploadVoList> cList) {
        super(context, themeResId);
        this.tenderProject=tenderProject;
        this.tBTenderprojectMoneySourceList=tBTenderprojectMoneySourceList;
        this.cList=cList;
        this.context=context;

    }

    /**
     * Appends each project field to its view; a null string field appends an empty string, leaving
     * only the text the layout already gave the view. Contract file links are added between the
     * contract fields and the supervisor, buyer and agent fields.
     */
    private void setText(ProjectDetailsEntity.TenderProject tenderProject, List<ProjectDetailsEntity.CgUploadVoList> cgUploadVoLists){
        mProjectType.append(tenderProject.tendertypeCN==null?"":tenderProject.tendertypeCN);
        mProjectArea.append(tenderProject.projectAreaName==null?"":tenderProject.projectAreaName);
        mIndustryType.append(tenderProject.industryNameCN==null?"":tenderProject.industryNameCN);
        mPorjectItems.append(tenderProject.purcategoryNames==null?"":tenderProject.purcategoryNames);
        mIndustry.append(tenderProject.projectIndustryName==null?"":tenderProject.projectIndustryName);
        mPayType.append(tenderProject.tendermethodCN==null?"":tenderProject.tendermethodCN);
        mOrganizationalForm.append(tenderProject.tenderOrgMethodCN==null?"":tenderProject.tenderOrgMethodCN);
        mReviewMethod.append(tenderProject.qualificationMethodCN==null?"":tenderProject.qualificationMethodCN);
        mTradingMeans.append(tenderProject.tradeMeansCN==null?"":tenderProject.tradeMeansCN);
        mPlace.append(tenderProject.palceAddress==null?"":tenderProject.palceAddress);
        // Concatenating with an empty string turns the budget into its text form, whatever its
        // type.
        mProjectMoney.append(tenderProject.budgetTotalMoney+"");
        mContentRange.append(tenderProject.zhaobiaoArea==null?"":tenderProject.zhaobiaoArea);
        // Unlike the other fields, the package name replaces the view's text rather than being
        // appended.
        packName.setText(tenderProject.tendername);
        mContractNo.append(tenderProject.contractCode==null?"":tenderProject.contractCode);
        mContractName.append(tenderProject.contractName==null?"":tenderProject.contractName);

        // isEmpty is tested before get(0) on each pass, so an empty upload list adds no links;
        // only the first group's files are looked at.
        for (int i = 0; !cgUploadVoLists.isEmpty() && i <cgUploadVoLists.get(0).cgUploadEntitys.size() ; i++) {
            ProjectDetailsEntity.FileEntity fileEntity=cgUploadVoLists.get(0).cgUploadEntitys.get(i);

            // Links are made only when the first group's field name is contractFile; the check
            // repeats per file but gives the same answer each time.
            if (cgUploadVoLists.get(0).fieldName.equals("contractFile")) {
                // For a file whose id prints as 42, the URL's query ends in
                // downLoadFileApp&objId=42.
                String url = "https://tender.example/ebid/" + URLF + "&objId=" + fileEntity.id.toString();
                TextView textView = new TextView(context);
                textView.setTextSize(13);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixel values, not scaled for screen density.
                lp.setMargins(4,4,4,5);
                textView.setTextColor(context.getResources().getColor(R.color.blue_text_fc));
                // Shown as title, a dot and extension, so a file titled plan with extension pdf
                // reads plan.pdf.
                textView.setText(fileEntity.attachmenttitle + "." + fileEntity.extend);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // url is effectively final per pass, so each listener keeps its own file's
                        // link.
                        downloadDialog(url);//合同文件
                    }
                });
                mContractFilesLayout.addView(textView,lp);
            }
        }

        mSuperviseName.append(tenderProject.tenderMonitorDepName==null?"":tenderProject.tenderMonitorDepName);
        mSuperviseCode.append(tenderProject.tenderMonitorDepCode==null?"":tenderProject.tenderMonitorDepCode);

        mTenderingCompany.append(tenderProject.buyersName==null?"":tenderProject.buyersName);
        mMechanismCode.append(tenderProject.buyersCode==null?"":tenderProject.buyersCode);
        mTenderingPeople.append(tenderProject.buyersLinkerName==null?"":tenderProject.buyersLinkerName);
        mTenderingPhone.append(tenderProject.buyersLinkerTel==null?"":tenderProject.buyersLinkerTel);
        mTenderingAddr.append(tenderProject.buyersLinkerAddress==null?"":tenderProject.buyersLinkerAddress);
        mTenderingEmail.append(tenderProject.buyersLinkerEmail==null?"":tenderProject.buyersLinkerEmail);


        mProxyMechanismName.append(tenderProject.agentName==null?"":tenderProject.agentName);
        mProxyMechanismCode.append(tenderProject.agentCode==null?"":tenderProject.agentCode);
        mProxyPeople.append(tenderProject.agentLinkerName==null?"":tenderProject.agentLinkerName);
        mProxyPhone.append(tenderProject.agentLinkerTel==null?"":tenderProject.agentLinkerTel);
        mProxyAddr.append(tenderProject.agentLinkerAddress==null?"":tenderProject.agentLinkerAddress);
        mProxyEmail.append(tenderProject.agentLinkerEmail==null?"":tenderProject.agentLinkerEmail);
        projectNatureCN.append(tenderProject.projectNatureCN==null?"":tenderProject.projectNatureCN);

        landPermitNumber.append(tenderProject.landPermitNumber==null?"":tenderProject.landPermitNumber);


    }

    /**
     * Appends each source's money to the view picked by its fund type name: state-owned, private,
     * foreign government and enterprise, overseas private, or self-raised funds. Names outside
     * these five are skipped, and two sources with the same name both append to one view, so their
     * amounts run together as one string.
     */
    private void setMoneyText(List<ProjectDetailsEntity.TBTenderprojectMoneySourceList> tBTenderprojectMoneySourceList){
        for (ProjectDetailsEntity.TBTenderprojectMoneySourceList tBTenderprojectMoney : tBTenderprojectMoneySourceList) {
            switch (tBTenderprojectMoney.fundTypeName){
                case "国有资金":
                    mCountryMoney.append(tBTenderprojectMoney.money+"");
                    break;
                case "私有资金":
                    mPrivateMoney.append(tBTenderprojectMoney.money+"");
                    break;
                case "外国政府及企业投资":
                    mOtherCountyMoney.append(tBTenderprojectMoney.money+"");
                    break;
                case "境外私人投资":
                    mOtherPeopleMoney.append(tBTenderprojectMoney.money+"");
                    break;
                case "自筹资金":
                    mOwnMoney.append(tBTenderprojectMoney.money+"");
                    break;

            }
        }
    }




    /**
     * Asks the user to confirm the download; confirming passes the URL to openBrowser, and
     * cancelling only closes the alert, since its buttons dismiss it by default.
     */
    public void downloadDialog(final String swfpath) {
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("您确定要下载？")
                .setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                openBrowser(context,swfpath);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }

    /**
     * Builds a VIEW intent for the URL and, when an installed app can handle it, shows a chooser
     * so the user picks one; otherwise it shows a short toast asking for a browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // resolveActivity returns null when no installed app accepts the intent, which is how the
        // no-browser case is found.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
